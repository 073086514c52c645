/*
 * Hands a license key and data to the native registration call used by Registration. It needs no
 * browser pointer and always finishes in one run.
 */
package com.melralix.linux;

public class SetLicenceData extends CanvasTask {
    String licenseKey;
    String licenseData;

    public SetLicenceData(MozillaBrowserCanvas canvas, String licenseKey, String licenseData) {
        super(canvas);
        this.licenseKey = licenseKey;
        this.licenseData = licenseData;
    }

    public boolean task(TaskContext tc) {
        NativeMozillaLibrary.setRegistration(this.licenseKey, this.licenseData);
        return false;
    }
}
