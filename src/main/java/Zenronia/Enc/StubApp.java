package Zenronia.Enc;

import com.google.android.gms.ads._u6dfu6e2u6e7u6dfu6e6;

public class StubApp {


    private static final short[] encodedValues = new short[]{779, 806, 828, 815, 815, 891, 895, 891, 890, 888};

    public static native void classesInit0(int i);

    public static short[] getEncodedValues() {
        // Returns null while GuardState reports a negative state, so the static initializer then
        // hands null, not the array, to ShortDecoder.decode.
        if (GuardState.getState() < 0) {
            return null;
        } else {
            return encodedValues;
        }
    }

    // Decodes the stored values and passes them on when the class is loaded.
    static {
        _u6dfu6e2u6e7u6dfu6e6._ۨۧ۟۟(ShortDecoder.decode(getEncodedValues(), 0, 10, 842));
    }


}
