package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.CShakeView;

/**
 * Fills the shake result card for the kind reported by getResultType(...) and then reveals it. Each case loads
 * its image through the activity's imageLoader with an AppUtils.buildImageUrl(...) request.
 */
public final class ShakeViewUpdater implements Runnable {
	final CShakeView shakeView;

	public ShakeViewUpdater(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// When getResult(...) is null, nothing is filled, getResultLayout(...) keeps its visibility and setBusy(...) is not
		// called.
		if (CShakeView.getResult(this.shakeView) != null) {
			// Only kinds 11, 12, 18 and 19 fill views. Any other value goes straight to showing
			// getResultLayout(...) and calling setBusy(..., false).
			switch (CShakeView.getResultType(this.shakeView)) {
				case 11:
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AppUtils.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getResult(this.shakeView).detail.b.b, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getCardImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, 0, 0, null, 0);
					CShakeView.getCardTitle(this.shakeView).setText(CShakeView.getResult(this.shakeView).detail.b.a);
					CShakeView.getCardText(this.shakeView).setText(CShakeView.getActivity(this.shakeView).getString(R.string.shake_card_label) + CShakeView.getResult(this.shakeView).detail.b.e);
					CShakeView.getCardClick(this.shakeView).setOnClickListener(new ShakeCardClickListener(this));
					break;
				case 12:
					// One size is computed from 32.0F and used for both the width and the height
					// of this image.
					int i = DensityUtils.dipToPx(CShakeView.getActivity(this.shakeView), 32.0F);
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AppUtils.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getResult(this.shakeView).detail.c.b, i, i), CShakeView.getCouponIcon(this.shakeView), CShakeView.getActivity(this.shakeView).defaultAvatar, 0, 0, null, 0);
					CShakeView.getCouponLabel(this.shakeView).setText(CShakeView.getResult(this.shakeView).detail.c.a + ":");
					CShakeView.getCouponText(this.shakeView).setText(CShakeView.getResult(this.shakeView).detail.c.c);
					// An empty detail.c.d hides getCouponImage(...) instead of loading a second
					// image. A null detail.c.d would throw here.
					if (!CShakeView.getResult(this.shakeView).detail.c.d.equals("")) {
						CShakeView.getCouponImage(this.shakeView).setVisibility(View.VISIBLE);
						CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AppUtils.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getResult(this.shakeView).detail.c.d, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getCouponImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, 0, 0, null, 0);
					} else {
						CShakeView.getCouponImage(this.shakeView).setVisibility(View.GONE);
					}
					CShakeView.getCouponClick(this.shakeView).setOnClickListener(new ShakeCouponClickListener(this));
					break;
				case 18:
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AppUtils.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getResult(this.shakeView).detail.g.c, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getProductImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, 0, 0, null, 0);
					CShakeView.getProductTitle(this.shakeView).setText(CShakeView.getResult(this.shakeView).detail.g.a);
					// The icon choice depends only on the boolean detail.g.d.
					if (CShakeView.getResult(this.shakeView).detail.g.d) {
						CShakeView.getProductFlag(this.shakeView).setImageResource(R.drawable.shake_flag_on);
					} else {
						CShakeView.getProductFlag(this.shakeView).setImageResource(R.drawable.shake_flag_off);
					}
					CShakeView.getProductPrice(this.shakeView).setText(CShakeView.getResult(this.shakeView).detail.g.e);
					CShakeView.getProductInfo(this.shakeView).setText(CShakeView.getResult(this.shakeView).detail.g.f);
					CShakeView.getProductClick(this.shakeView).setOnClickListener(new ShakeProductClickListener(this));
					break;
				case 19:
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AppUtils.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getResult(this.shakeView).detail.c.d, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPictureImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, 0, 0, null, 0);

					CShakeView.getPictureClick(this.shakeView).setOnClickListener(new ShakeActionClickListener(this));
					break;
			}
			// This runs for every kind, including unmatched ones, so the card is always shown once
			// getResult(...) is non-null.
			CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
			CShakeView.setBusy(this.shakeView, false);
		}
	}
}
