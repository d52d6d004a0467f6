package app.versions;

import V8.b_2;
import V8.i_2;
import V8.j_2;
import V8.w_2;

/**
 * Bit field descriptors for reading values packed into an integer.
 */
public final class VersionConstants {

    /**
     * Boolean field at bit 0.
     */
    public static final BooleanBitField ZERO_ONE = new BooleanBitField(0, 1);

    /**
     * Another boolean field at bit 0.
     */
    public static final BooleanBitField ZERO_ONE_COPY = new BooleanBitField(0, 1);

    /**
     * These are assigned in the static block below. Static initializers run in textual order, so
     * ZERO_ONE_COPY already exists when the block calls createNext on it.
     */
    public static final EnumBitField firstEnumField;
    public static final EnumBitField secondEnumField;
    public static final EnumBitField thirdEnumField;
    public static final BooleanBitField afterPreField;
    public static final BooleanBitField afterExtrasField;
    public static final BooleanBitField afterRelease;
    public static final BooleanBitField afterBuildField;
    public static final BooleanBitField afterBuildTypeField;
    public static final BooleanBitField afterBuildTypeField2;
    public static final EnumBitField secondEnumField2;
    public static final BooleanBitField boolPreRelease;
    public static final BooleanBitField boolOnlyStable;
    public static final BooleanBitField afterUseTimestamp;
    public static final BooleanBitField afterNoTimestamp;
    public static final BooleanBitField afterNoDate;
    public static final BooleanBitField afterOnesDate;
    public static final BooleanBitField afterTwosDate;
    public static final BooleanBitField afterFours;
    public static final BooleanBitField afterHasFlag;
    public static final BooleanBitField afterNothing;
    public static final BooleanBitField secondChainFlag4;
    public static final BooleanBitField secondChainFlag5;
    public static final BooleanBitField secondChainFlag6;
    public static final BooleanBitField secondChainFlag7;
    public static final BooleanBitField secondChainFlag8;
    public static final BooleanBitField secondChainFlag9;
    public static final BooleanBitField afterBuildMetadata;
    public static final BooleanBitField afterUseBuildMetadata;
    public static final BooleanBitField afterDateSalt;
    public static final BooleanBitField afterPatch;
    public static final BooleanBitField afterNoPrefix;
    public static final BooleanBitField afterBuild;

    /**
     * A field of bitCount bits that starts at bit shift.
     */
    public abstract static class BitField<E> {
        /** Position of the first bit in this field. */
        public final int shift;

        /** Number of bits in this field */
        public final int bitCount;

        /**
         * Create a BitField at the specified position and with the specified number of bits.
         *
         * @param shift position of the first bit in this field
         * @param bitCount number of bits in this field
         */
        public BitField(int shift, int bitCount) {
            this.shift = shift;
            this.bitCount = bitCount;
        }

        /**
         * Create a new boolean bit field right after the given field.
         * <p>
         * Boolean bit fields have 1 bit of length.
         *
         * @param prev the field to follow
         * @return a new boolean bit field
         */
        public static BooleanBitField createNext(BitField<?> prev) {
            // The new field takes the first bit after prev: a prev at shift 3 with 2 bits gives a
            // field at bit 5.
            return new BooleanBitField(prev.shift + prev.bitCount, 1);
        }
    }

    /**
     * Bit field holding an enum value, matched by the value's number.
     */
    public static final class EnumBitField<E extends c9.i_2.a_2> extends BitField<E> {
        public final E[] values;

        /**
         * Calculates bit count to fit all enum values.
         *
         * @param enumValues array of enum values
         * @return bit count to fit all enum values
         */
        private static int bitCountFor(Object[] enumValues) {
            // Bits needed for the largest index, enumValues.length - 1: 3 values give index 2 and
            // 2 bits, 5 values give index 4 and 3 bits, and a single value still takes 1 bit.
            int length = enumValues.length - 1;
            if (length == 0) {
                return 1;
            }
            int bit = 31;
            while (bit >= 0) {
                if (((1 << bit) & length) != 0) {
                    return bit + 1;
                }
                bit--;
            }
            throw new IllegalStateException(
                    "Empty enum: " + enumValues.getClass());
        }

        public EnumBitField(int shift, E[] values) {
            super(shift, bitCountFor(values));
            this.values = values;
        }

        /**
         * Extracts a number and converts it into the corresponding enum value.
         *
         * @param data integer with the packed values
         * @return the enum value whose number is encoded in data, or null
         */
        public final Object findValue(int data) {
            // Example: shift 1 and bitCount 2 give mask 0b110, so data 0b0111 yields number 3. The
            // number is matched against getNumber(), not the array position, and null is returned
            // when nothing matches.
            int mask = ((1 << bitCount) - 1) << shift;
            int number = (data & mask) >> shift;
            for (E value : this.values) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Boolean field that reads a single bit.
     */
    public static final class BooleanBitField extends BitField<Boolean> {

        /**
         * Extracts the boolean value from the integer with the packed values.
         *
         * @param data integer with the packed values
         */
        public final Boolean getFlag(int data) {
            // Only the bit at shift is tested; bitCount plays no part here.
            return ((1 << this.shift) & data) != 0;
        }

        public BooleanBitField(int shift, int bitCount) {
            super(shift, bitCount);
        }
    }

    static {
        // The enum fields sit back to back from bit 1, after the boolean at bit 0. Each shift adds
        // the widths of the fields before it, so changing an enum's size moves every later field.
        firstEnumField = new EnumBitField<>(1, w_2.values());
        secondEnumField = new EnumBitField<>(
                1 + firstEnumField.bitCount , j_2.values()
        );
        thirdEnumField = new EnumBitField<>(
                1 + firstEnumField.bitCount + secondEnumField.bitCount,
                b_2.c_2.values()
        );

        afterPreField = BitField.createNext(thirdEnumField);
        afterExtrasField = BitField.createNext(afterPreField);
        afterRelease = BitField.createNext(afterExtrasField);
        afterBuildField = BitField.createNext(afterRelease);
        afterBuildTypeField = BitField.createNext(afterBuildField);
        // This follows firstEnumField, so it reads the same bit as the lowest bit of
        // secondEnumField.
        afterBuildTypeField2 = BitField.createNext(firstEnumField);

        // This starts at the same bit as thirdEnumField, so the two read overlapping bits; the
        // chain below follows it.
        secondEnumField2 = new EnumBitField<>(
                1 + firstEnumField.bitCount + secondEnumField.bitCount,
                i_2.values()
        );
        boolPreRelease = BitField.createNext(secondEnumField2);
        boolOnlyStable = BitField.createNext(boolPreRelease);
        afterUseTimestamp = BitField.createNext(boolOnlyStable);
        afterNoTimestamp = BitField.createNext(afterUseTimestamp);
        afterNoDate = BitField.createNext(afterNoTimestamp);
        afterOnesDate = BitField.createNext(afterNoDate);
        afterTwosDate = BitField.createNext(afterOnesDate);

        // This restarts after secondEnumField2, so afterFours reads the same bit as
        // boolPreRelease.
        afterFours = BitField.createNext(secondEnumField2);
        afterHasFlag = BitField.createNext(afterFours);
        afterNothing = BitField.createNext(afterHasFlag);
        secondChainFlag4 = BitField.createNext(afterNothing);
        secondChainFlag5 = BitField.createNext(secondChainFlag4);
        secondChainFlag6 = BitField.createNext(secondChainFlag5);
        secondChainFlag7 = BitField.createNext(secondChainFlag6);
        secondChainFlag8 = BitField.createNext(secondChainFlag7);
        secondChainFlag9 = BitField.createNext(secondChainFlag8);

        // This follows the boolean at bit 0, so it reads bit 1, the first bit of firstEnumField.
        afterBuildMetadata = BitField.createNext(ZERO_ONE_COPY);
        afterUseBuildMetadata = BitField.createNext(afterBuildMetadata);
        afterDateSalt = BitField.createNext(afterUseBuildMetadata);

        // This starts at the same bit as thirdEnumField and afterBuildTypeField2's neighbours,
        // sharing their positions.
        afterPatch = BitField.createNext(secondEnumField);
        afterNoPrefix = BitField.createNext(afterPatch);
        afterBuild = BitField.createNext(afterNoPrefix);
    }
}
