// Stand-in for the OUYA ODK's OuyaController.
package tv.ouya.console.api;

public class OuyaController {
    public static final OuyaController[] l = new OuyaController[4];
    private final int deviceId;

    public OuyaController(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
