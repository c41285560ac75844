/*
 * Extends the journeyapps barcode scanner's CaptureActivity without adding any behaviour.
 */
package com.midatro.uu_bus_traking_student.helper;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CapturAct extends CaptureActivity {
}
