package app.databinding;

import android.widget.RelativeLayout;

/**
 * The edit-profile screen's views. editIcon is the back arrow, backButton the photo button and
 * saveIcon the save button (EditProfileFragment.onStart gives them those codes); h is the full-name
 * input and i the student-id input.
 */
public final class EditProfileBinding {
    public final Object root;
    public final Object editIcon;
    public final Object backButton;
    public final Object subtitleText;
    public final Object titleText;
    public final Object saveIcon;
    public final Object loadingLayout;
    public final Object h;
    public final Object i;
    public final Object profileImage;

    public EditProfileBinding(RelativeLayout root, Object editIcon, Object backButton, Object subtitleText,
            Object titleText, Object saveIcon, Object loadingLayout, Object h, Object i, Object profileImage) {
        this.root = root;
        this.editIcon = editIcon;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.saveIcon = saveIcon;
        this.loadingLayout = loadingLayout;
        this.h = h;
        this.i = i;
        this.profileImage = profileImage;
    }
}
