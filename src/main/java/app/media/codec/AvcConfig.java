/*
 * Reads an AVC configuration record from a B_2 buffer into an AvcConfig holding every NAL unit of
 * both counted groups, each copied with a 4-byte prefix, plus the length-field size. Width,
 * height, pixel ratio and the codecs string come from the first unit only, through helpers in C3.
 * A missing first group leaves those fields at defaults. Reads past the end of the data surface as
 * a q0_2 error.
 */
package app.media.codec;

import C3.B_2;

import E2.q0_2;

import java.util.ArrayList;

public final class AvcConfig {
   public final String codecs;
   public final int height;
   public final ArrayList<byte[]> nalUnits;
   public final int nalUnitLengthFieldLength;
   public final float pixelWidthHeightRatio;
   public final int width;

   public AvcConfig(ArrayList<byte[]> nalUnits, int nalUnitLengthFieldLength, int width, int height, float pixelWidthHeightRatio, String codecs) {
      this.nalUnits = nalUnits;
      this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
      this.width = width;
      this.height = height;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
      this.codecs = codecs;
   }

   public static AvcConfig parse(B_2 data) throws q0_2 {
      try {
         data.G(4);
         // The low two bits plus one give 1 to 4; for example a byte of 0xFF yields 4. The value 3
         // is rejected.
         int nalUnitLengthFieldLength = (data.u() & 3) + 1;
         if (nalUnitLengthFieldLength == 3) {
            throw new IllegalStateException();
         }

         ArrayList<byte[]> nalUnits = new ArrayList<>();
         // Only the low five bits count, so this group holds 0 to 31 units.
         int spsCount = data.u() & 0x1F;
         byte[] startCode = C3.d_2.a;

         // Each NAL unit is stored with a 4-byte start code in front of it.
         for (int index = 0; index < spsCount; ++index) {
            int length = data.z();
            // offset is taken from data.b before data.G runs, and the copy takes length bytes of
            // data.a starting there.
            int offset = data.b;
            data.G(length);
            byte[] nalUnit = new byte[length + 4];
            System.arraycopy(startCode, 0, nalUnit, 0, 4);
            System.arraycopy(data.a, offset, nalUnit, 4, length);
            nalUnits.add(nalUnit);
         }

         // Unlike the first count, this count uses the whole value without a mask.
         int ppsCount = data.u();

         for (int index = 0; index < ppsCount; ++index) {
            int length = data.z();
            int offset = data.b;
            data.G(length);
            byte[] nalUnit = new byte[length + 4];
            System.arraycopy(startCode, 0, nalUnit, 0, 4);
            System.arraycopy(data.a, offset, nalUnit, 4, length);
            nalUnits.add(nalUnit);
         }

         String codecs;
         int width;
         int height;
         float pixelWidthHeightRatio;
         // The first list entry is the first unit of the first group, since that group is added
         // before the second.
         if (spsCount > 0) {
            byte[] sps = nalUnits.get(0);
            C3.t_2.c_2 spsData = C3.t_2.d(nalUnitLengthFieldLength, sps.length, nalUnits.get(0));
            width = spsData.e;
            height = spsData.f;
            pixelWidthHeightRatio = spsData.g;
            codecs = C3.d_2.a(spsData.a, spsData.b, spsData.c);
         } else {
            // With no first-group units, width and height are -1, the ratio is 1.0 and codecs is
            // null.
            codecs = null;
            width = -1;
            height = -1;
            pixelWidthHeightRatio = 1.0F;
         }

         return new AvcConfig(nalUnits, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
      } catch (ArrayIndexOutOfBoundsException e) {
         throw q0_2.a("Error parsing AVC config", e);
      }
   }
}
