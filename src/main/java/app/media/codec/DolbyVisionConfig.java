/*
 * Builds a codecs string from a Dolby Vision header: a prefix chosen by profile, a zero-padded
 * profile, then the level. parse returns null for profiles it does not map.
 */
package app.media.codec;

import C3.B_2;

public final class DolbyVisionConfig {
   public final String codecs;
   public final int kind;

   public DolbyVisionConfig(String codecs, int kind) {
      this.kind = kind;
      this.codecs = codecs;
   }

   public static DolbyVisionConfig parse(B_2 data) {
      data.G(2);
      int header = data.u();
      int profile = header >> 1;
      int levelByte = data.u();
      int profileLowBit = header & 1;
      // The level takes bits 3 to 7 of the second byte, topped by the header's low bit as bit 5.
      // For header 17 and level byte 48: profile 8, level 6 | 32 = 38, giving "hev1.08.38".
      int level = levelByte >> 3 & 31 | profileLowBit << 5;
      String prefix;
      // Profiles 4, 5 and 7 use dvhe, 8 uses hev1, 9 uses avc3, and any other profile ends parsing
      // with null.
      if (profile != 4 && profile != 5 && profile != 7) {
         if (profile == 8) {
            prefix = "hev1";
         } else {
            if (profile != 9) {
               return null;
            }

            prefix = "avc3";
         }
      } else {
         prefix = "dvhe";
      }

      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      builder.append(".0");
      builder.append(profile);
      // Levels below 10 gain a leading zero, so level 6 prints as ".06".
      if (level < 10) {
         prefix = ".0";
      } else {
         prefix = ".";
      }

      builder.append(prefix);
      builder.append(level);
      // parse always sets kind to 0, so toString falls back to the default Object form; only kind
      // 1 prints the codecs in angle brackets.
      return new DolbyVisionConfig(builder.toString(), 0);
   }

   @Override
   public final String toString() {
      switch(this.kind) {
      case 1:
         StringBuilder builder = new StringBuilder("<");
         builder.append(this.codecs);
         builder.append('>');
         return builder.toString();
      default:
         return super.toString();
      }
   }
}
