package unnamed;

import android.view.View;

import cn.ralrotra.client2303201.view.CShakeView;

/**
 * Fills the shake result card for the kind reported by i(...) and then reveals it. Each case loads
 * its image through b(...).f.a with an AppUtils.buildImageUrl(...) request.
 */
public final class ShakeViewUpdater implements Runnable {
	final CShakeView shakeView;

	public ShakeViewUpdater(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// When h(...) is null, nothing is filled, getResultLayout(...) keeps its visibility and a(...) is not
		// called.
		if (CShakeView.h(this.shakeView) != null) {
			// Only kinds 11, 12, 18 and 19 fill views. Any other value goes straight to showing
			// getResultLayout(...) and calling a(..., false).
			switch (CShakeView.i(this.shakeView)) {
				case 11:
					CShakeView.b(this.shakeView).imageLoader.loadImage(CShakeView.b(this.shakeView), AppUtils.buildImageUrl(CShakeView.b(this.shakeView), CShakeView.h(this.shakeView).detail.b.b, CShakeView.d(this.shakeView), CShakeView.d(this.shakeView)), CShakeView.j(this.shakeView), CShakeView.b(this.shakeView).defaultImage, 0, 0, null, 0);
					CShakeView.k(this.shakeView).setText(CShakeView.h(this.shakeView).detail.b.a);
					CShakeView.l(this.shakeView).setText(CShakeView.b(this.shakeView).getString(2131165208) + CShakeView.h(this.shakeView).detail.b.e);
					CShakeView.m(this.shakeView).setOnClickListener(new ShakeCardClickListener(this));
					break;
				case 12:
					// One size is computed from 32.0F and used for both the width and the height
					// of this image.
					int i = DensityUtils.dipToPx(CShakeView.b(this.shakeView), 32.0F);
					CShakeView.b(this.shakeView).imageLoader.loadImage(CShakeView.b(this.shakeView), AppUtils.buildImageUrl(CShakeView.b(this.shakeView), CShakeView.h(this.shakeView).detail.c.b, i, i), CShakeView.n(this.shakeView), CShakeView.b(this.shakeView).defaultAvatar, 0, 0, null, 0);
					CShakeView.o(this.shakeView).setText(CShakeView.h(this.shakeView).detail.c.a + ":");
					CShakeView.p(this.shakeView).setText(CShakeView.h(this.shakeView).detail.c.c);
					// An empty f.c.d hides q(...) instead of loading a second image. A null f.c.d
					// would throw here.
					if (!CShakeView.h(this.shakeView).detail.c.d.equals("")) {
						CShakeView.q(this.shakeView).setVisibility(0);
						CShakeView.b(this.shakeView).imageLoader.loadImage(CShakeView.b(this.shakeView), AppUtils.buildImageUrl(CShakeView.b(this.shakeView), CShakeView.h(this.shakeView).detail.c.d, CShakeView.d(this.shakeView), CShakeView.d(this.shakeView)), CShakeView.q(this.shakeView), CShakeView.b(this.shakeView).defaultImage, 0, 0, null, 0);
					} else {
						CShakeView.q(this.shakeView).setVisibility(View.GONE);
					}
					CShakeView.r(this.shakeView).setOnClickListener(new ShakeCouponClickListener(this));
					break;
				case 18:
					CShakeView.b(this.shakeView).imageLoader.loadImage(CShakeView.b(this.shakeView), AppUtils.buildImageUrl(CShakeView.b(this.shakeView), CShakeView.h(this.shakeView).detail.g.c, CShakeView.d(this.shakeView), CShakeView.d(this.shakeView)), CShakeView.s(this.shakeView), CShakeView.b(this.shakeView).defaultImage, 0, 0, null, 0);
					CShakeView.t(this.shakeView).setText(CShakeView.h(this.shakeView).detail.g.a);
					// The icon choice depends only on the boolean f.g.d.
					if (CShakeView.h(this.shakeView).detail.g.d) {
						CShakeView.u(this.shakeView).setImageResource(2130837720);
					} else {
						CShakeView.u(this.shakeView).setImageResource(2130837719);
					}
					CShakeView.v(this.shakeView).setText(CShakeView.h(this.shakeView).detail.g.e);
					CShakeView.w(this.shakeView).setText(CShakeView.h(this.shakeView).detail.g.f);
					CShakeView.x(this.shakeView).setOnClickListener(new ShakeProductClickListener(this));
					break;
				case 19:
					CShakeView.b(this.shakeView).imageLoader.loadImage(CShakeView.b(this.shakeView), AppUtils.buildImageUrl(CShakeView.b(this.shakeView), CShakeView.h(this.shakeView).detail.c.d, CShakeView.d(this.shakeView), CShakeView.d(this.shakeView)), CShakeView.y(this.shakeView), CShakeView.b(this.shakeView).defaultImage, 0, 0, null, 0);

					CShakeView.z(this.shakeView).setOnClickListener(new ShakeActionClickListener(this));
					break;
			}
			// This runs for every kind, including unmatched ones, so the card is always shown once
			// h(...) is non-null.
			CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
			CShakeView.a(this.shakeView, false);
		}
	}
}
