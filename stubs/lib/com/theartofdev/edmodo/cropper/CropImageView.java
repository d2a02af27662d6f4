// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (android-image-cropper is not served
// here): only its Guidelines option, which the stand-in CropImage ignores.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
