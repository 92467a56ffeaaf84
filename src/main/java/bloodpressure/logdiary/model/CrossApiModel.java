/*
 * Gson data class whose three @SerializedName fields map to same-named JSON keys; @Expose keeps
 * them when exposure filtering is on, and a missing activeAds stays null.
 */
package bloodpressure.logdiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossApiModel {

    @SerializedName("crossPackage")
    @Expose
    public String crossPackage;
    @SerializedName("crossImage")
    @Expose
    public String crossImage;
    @SerializedName("activeAds")
    @Expose
    public Boolean activeAds;

    public Boolean getActiveAds() {
        return activeAds;
    }

    public String getCrossImage() {
        return crossImage;
    }

    public String getCrossPackage() {
        return crossPackage;
    }
}
