/*
 * Fills the person detail page from a loaded PersonDetail. First the header: avatar, name, gender,
 * location, intro, three counter boxes, and the relation and message buttons. Then the post list
 * and its more button. Each part is shown or hidden according to what the model holds, so a later
 * run over the same view resets the visibility an earlier run left. Click listeners built here
 * receive this runnable and the part of the model they act on. It changes views directly, so it
 * must run on the thread that owns them.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2303201.BaseActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.client2303201.view.PersonDetailPageView;

public final class PopulateDetailRunnable implements Runnable {
    private PersonDetailPageView contentView;
    private PersonDetail model;
    /**
     * Package-visible; each listener built here is given this runnable.
     */
    final BaseActivity activity;

    public PopulateDetailRunnable(PersonDetailPageView contentShowView,
            PersonDetail model, BaseActivity activity) {
        this.contentView = contentShowView;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null model leaves every view as it was.
        if (model != null) {
            // profile itself must be non-null here. Only its info may be null, and a null info
            // hides the header layout and skips the buttons.
            PersonInfo headerModel = model.profile.info;
            if (headerModel != null) {
                PersonDetailPageView.getHeaderLayout(
                        contentView).setVisibility(View.VISIBLE);
                if (headerModel != null) {
                    // An empty avatarUrl hides the avatar; otherwise the image is requested and
                    // loaded.
                    if (!headerModel.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(
                                contentView).setVisibility(
                                View.VISIBLE);
                        // The pixel size that dipToPx gives for 64 dp serves as both width and
                        // height in the image url.
                        int px = DensityUtils.dipToPx(activity,
                                64.0F);
                        // The host's shared imageLoader fills the avatar view and is also passed
                        // the host's defaultImage.
                        PersonDetailPageView
                                .getHostActivity(contentView).imageLoader
                                .loadImage(
                                        activity,
                                        AppUtils.buildImageUrl(
                                                activity,
                                                headerModel.avatarUrl, px,
                                                px),
                                        PersonDetailPageView
                                                .getAvatarView(contentView),
                                        PersonDetailPageView
                                                .getHostActivity(contentView).defaultImage,
                                        0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(
                                contentView).setVisibility(
                                View.GONE);
                    }
                    // Name, location and intro follow one rule: an empty string hides the view,
                    // and any other value is shown as its text.
                    if (!headerModel.name.equals("")) {
                        PersonDetailPageView.getNameView(
                                contentView)
                                .setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(
                                contentView).setText(
                                headerModel.name);
                    } else {
                        PersonDetailPageView.getNameView(
                                contentView).setVisibility(
                                View.GONE);
                    }
                    // Gender is never hidden; any value other than male gets the female drawable.
                    if (headerModel.male) {
                        PersonDetailPageView.getGenderView(
                                contentView)
                                .setBackgroundResource(
                                        R.drawable.gender_male);
                    } else {
                        PersonDetailPageView.getGenderView(
                                contentView)
                                .setBackgroundResource(
                                        R.drawable.gender_female);
                    }
                    if (!headerModel.location.equals("")) {
                        PersonDetailPageView.getLocationView(
                                contentView)
                                .setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLocationView(
                                contentView).setText(
                                headerModel.location);
                    } else {
                        PersonDetailPageView.getLocationView(
                                contentView).setVisibility(
                                View.GONE);
                    }
                    if (!headerModel.intro.equals("")) {
                        PersonDetailPageView.getIntroView(
                                contentView)
                                .setVisibility(View.VISIBLE);
                        PersonDetailPageView.getIntroView(
                                contentView).setText(
                                headerModel.intro);
                    } else {
                        PersonDetailPageView.getIntroView(
                                contentView).setVisibility(
                                View.GONE);
                    }

                    // the three counter boxes share the screen width
                    PersonDetailPageView.getPostsBox(
                            contentView).getLayoutParams().width = PersonDetailPageView
                            .getScreenWidth(contentView) / 3 - 10;
                    // Each box is a third of the screen width less 10, using integer division. For
                    // example, 1080 / 3 - 10 = 350 and 1000 / 3 - 10 = 323.
                    PersonDetailPageView.getFollowingBox(
                            contentView).getLayoutParams().width = PersonDetailPageView
                            .getScreenWidth(contentView) / 3 - 10;
                    PersonDetailPageView.getFollowersBox(
                            contentView).getLayoutParams().width = PersonDetailPageView
                            .getScreenWidth(contentView) / 3 - 10;

                    // Counts become text through string concatenation, so a count of 0 shows "0".
                    // Labels are shown exactly as the model gives them.
                    PersonDetailPageView.getPostsCountView(
                            contentView).setText(
                            "" + headerModel.posts.count);
                    PersonDetailPageView.getPostsLabelView(contentView).setText(
                            headerModel.posts.label);

                    PersonDetailPageView.getFollowingCountView(contentView).setText(
                            "" + headerModel.following.count);
                    PersonDetailPageView.getFollowingLabelView(contentView).setText(
                            headerModel.following.label);

                    PersonDetailPageView.getFollowersCountView(contentView).setText(
                            "" + headerModel.followers.count);
                    PersonDetailPageView.getFollowersLabelView(contentView).setText(
                            headerModel.followers.label);

                    // Each box gets a new listener holding this runnable and the header info,
                    // replacing any earlier one.
                    PersonDetailPageView.getPostsBox(contentView)
                            .setOnClickListener(new PostsClickListener(this, headerModel));
                    PersonDetailPageView.getFollowingBox(contentView)
                            .setOnClickListener(new FollowingClickListener(this, headerModel));
                    PersonDetailPageView.getFollowersBox(contentView)
                            .setOnClickListener(new FollowersClickListener(this, headerModel));
                }

                // Both buttons are set only when info is present; with null info they keep
                // whatever state they had before.
                ButtonInfo relationButton = model.profile.relationButton;
                if (relationButton != null) {
                    PersonDetailPageView.getRelationButton(
                            contentView).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getRelationButton(contentView).setText(
                            relationButton.text);
                    // When active, the button gets the black_blue background and white text. When
                    // inactive, it gets the white_big background and the black color resource.
                    if (relationButton.active) {
                        PersonDetailPageView.getRelationButton(contentView)
                                .setBackgroundResource(R.drawable.black_blue);
                        PersonDetailPageView.getRelationButton(contentView).setTextColor(
                                Color.WHITE);
                    } else {
                        PersonDetailPageView.getRelationButton(contentView)
                                .setBackgroundResource(
                                        R.drawable.white_big);
                        PersonDetailPageView
                                .getRelationButton(contentView)
                                .setTextColor(
                                        contentView.getResources().getColor(
                                                R.color.black));
                    }
                    // The listener is replaced on every run, whether the button is active or not.
                    PersonDetailPageView.getRelationButton(contentView).setOnClickListener(
                            new RelationClickListener(this, relationButton));
                } else {
                    PersonDetailPageView.getRelationButton(contentView).setVisibility(View.GONE);
                }

                ButtonInfo messageButton = model.profile.messageButton;
                if (messageButton != null) {
                    PersonDetailPageView.getMessageButton(
                            contentView).setVisibility(View.VISIBLE);
                    // An inactive message button stays visible but disabled. Its text and listener
                    // are not set in that case, so it shows whatever it had before.
                    if (messageButton.active) {
                        PersonDetailPageView.getMessageButton(
                                contentView).setEnabled(true);
                        PersonDetailPageView.getMessageButton(contentView).setText(
                                messageButton.text);
                        PersonDetailPageView.getMessageButton(contentView).setOnClickListener(
                                new MessageClickListener(this, messageButton));
                    } else {
                        PersonDetailPageView.getMessageButton(contentView).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getMessageButton(contentView).setVisibility(View.GONE);
                }

            } else {
                PersonDetailPageView.getHeaderLayout(
                        contentView).setVisibility(View.GONE);
            }

            // The post list does not depend on the header and is filled even when info is null.
            PostList blogListModel = model.postList;
            if (blogListModel != null) {
                PersonDetailPageView.getPostListView(
                        contentView).setVisibility(View.VISIBLE);
                // Each run builds a new adapter over the model's items and replaces the previous
                // one.
                PostListAdapter adapter = new PostListAdapter(contentView, activity,
                        blogListModel.items);
                PersonDetailPageView.getPostListView(contentView).setAdapter(adapter);
                // The more button appears only when the list's more field is set, and its listener
                // gets the whole list model.
                if (blogListModel.more != null) {
                    PersonDetailPageView.getMoreButton(contentView).setVisibility(
                            View.VISIBLE);

                    PersonDetailPageView.getMoreButton(contentView).setOnClickListener(
                            new MoreClickListener(this, blogListModel));
                } else {
                    PersonDetailPageView.getMoreButton(contentView).setVisibility(View.GONE);
                }
            } else {
                // Without a post list, both the list and the more button are hidden.
                PersonDetailPageView.getPostListView(contentView).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(contentView).setVisibility(
                        View.GONE);
            }
        }
    }
}
