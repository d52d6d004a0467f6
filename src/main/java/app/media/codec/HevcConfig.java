/*
 * Parses an HEVC configuration record from a B_2 buffer in two passes over the same arrays. The
 * first pass sums each unit's size plus 4 bytes. The second copies every unit, each after a 4-byte
 * prefix, into one buffer of that total. Dimensions, bit depth, pixel ratio and codecs come from
 * the first unit of an array whose type is 33.
 */
package app.media.codec;

import C3.B_2;

import E2.q0_2;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
   public final String codecs;
   public final int height;
   public final int nalUnitLengthFieldLength;
   public final List<byte[]> nalUnits;
   public final float pixelWidthHeightRatio;
   public final int width;
   public final int bitDepth;

   public HevcConfig(float pixelWidthHeightRatio, int nalUnitLengthFieldLength, int width, int height, int bitDepth, String codecs, List<byte[]> nalUnits) {
      this.nalUnits = nalUnits;
      this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
      this.codecs = codecs;
      this.width = width;
      this.height = height;
      this.bitDepth = bitDepth;
   }

   public static HevcConfig parse(B_2 data) throws q0_2 {
      try {
         data.G(21);
         // The low two bits give 0 to 3; one is added at construction for a length field of 1 to
         // 4, and unlike the AVC parser no value is rejected.
         int lengthSizeMinusOne = data.u() & 3;
         int arrayCount = data.u();
         int startPosition = data.b;
         int totalLength = 0;

         // First pass only measures the NAL units, each with a 4-byte start code.
         for (int arrayIndex = 0; arrayIndex < arrayCount; ++arrayIndex) {
            data.G(1);
            int nalUnitCount = data.z();

            for (int unitIndex = 0; unitIndex < nalUnitCount; ++unitIndex) {
               int nalUnitLength = data.z();
               // For example two units of 20 and 8 bytes give 24 + 12 = 36 bytes.
               totalLength += nalUnitLength + 4;
               data.G(nalUnitLength);
            }
         }

         // The second pass must start from startPosition and read exactly the arrays the first
         // pass measured, or the copies would overrun or underfill buffer.
         data.F(startPosition);
         byte[] buffer = new byte[totalLength];
         String codecs = null;
         int bufferPosition = 0;
         float pixelWidthHeightRatio = 1.0F;
         int width = -1;
         int height = -1;
         int bitDepth = -1;

         for (int arrayIndex = 0; arrayIndex < arrayCount; ++arrayIndex) {
            // Only the low six bits are kept as the array's type value.
            int nalUnitType = data.u() & 63;
            int nalUnitCount = data.z();

            for (int unitIndex = 0; unitIndex < nalUnitCount; ++unitIndex) {
               int nalUnitLength = data.z();
               System.arraycopy(C3.t_2.a, 0, buffer, bufferPosition, 4);
               bufferPosition += 4;
               // The unit is copied before the type check, so the helper at 702 reads the bytes
               // just placed between bufferPosition and bufferPosition + nalUnitLength.
               System.arraycopy(data.a, data.b, buffer, bufferPosition, nalUnitLength);
               // Only the first unit of each type-33 array is used, and a later such array
               // overwrites earlier values.
               if (nalUnitType == 33 && unitIndex == 0) {
                  C3.t_2.a_2 spsData = C3.t_2.c(bufferPosition, bufferPosition + nalUnitLength, buffer);
                  width = spsData.j;
                  height = spsData.k;
                  bitDepth = spsData.l;
                  pixelWidthHeightRatio = spsData.i;
                  codecs = C3.d_2.b(spsData.a, spsData.b, spsData.c, spsData.d, spsData.e, spsData.f);
               }

               bufferPosition += nalUnitLength;
               data.G(nalUnitLength);
            }
         }

         List<byte[]> nalUnits;
         // All units travel as one concatenated array in a singleton list, or an empty list when
         // no unit had any bytes.
         if (totalLength == 0) {
            nalUnits = Collections.emptyList();
         } else {
            nalUnits = Collections.singletonList(buffer);
         }

         return new HevcConfig(pixelWidthHeightRatio, lengthSizeMinusOne + 1, width, height, bitDepth, codecs, nalUnits);
      } catch (ArrayIndexOutOfBoundsException e) {
         throw q0_2.a("Error parsing HEVC config", e);
      }
   }
}
