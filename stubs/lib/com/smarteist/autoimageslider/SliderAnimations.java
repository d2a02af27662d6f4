// Stand-in for com.smarteist.autoimageslider.SliderAnimations (the autoimageslider library is not
// served here): the page transition names; the stand-in SliderView does not animate.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
