/*
 * Models a version as an array of ints. The constructor derives major, minor and patch from the
 * first three positions, using -1 where none is found, and keeps any further numbers as extras.
 * equals and hashCode use only these values plus the exact class, while toString reads the raw
 * array.
 */
package app.versions;

import d8.i_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dotted version made of numeric components.
 */
public abstract class DottedVersion {

    /**
     * Numeric components of the version.
     */
    public final int[] numbers;

    /**
     * Major component of the version.
     */
    public final int major;

    /**
     * Minor component of the version
     */
    public final int minor;

    /**
     * Patch component of the version
     */
    public final int patch;

    /**
     * Additional (beyond 3) version components.
     */
    public final List<Integer> extras;

    /**
     * @param numbers numeric components of the version
     */
    public DottedVersion(int... numbers) {
        Intrinsics.g(numbers, "numbers");
        // Kept as given. toString reads the array on every call, while major, minor and patch are
        // fixed here, so later changes to the array alter toString but not those fields.
        this.numbers = numbers;

        Integer num = ArraysKt.r0(0, numbers);
        this.major = num != null ? num.intValue() : -1;
        Integer num2 = ArraysKt.r0(1, numbers);
        this.minor = num2 != null ? num2.intValue() : -1;
        Integer num3 = ArraysKt.r0(2, numbers);
        this.patch = num3 != null ? num3.intValue() : -1;
        this.extras = numbers.length > 3 ? CollectionsKt.J0(new i_2(numbers).subList(3, numbers.length)) : EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        int sameMinor = 0;

        // The classes must match exactly, so two different subclasses with the same numbers are
        // never equal.
        if (obj != null && getClass().equals(obj.getClass()) &&
                this.major == ((DottedVersion) obj).major) {
            if (this.minor == ((DottedVersion) obj).minor) {
                sameMinor = 1;
            }
            if (sameMinor != 0 && this.patch == ((DottedVersion) obj).patch &&
                    Intrinsics.areEqual(this.extras, ((DottedVersion) obj).extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int major = this.major;
        // This works out to major * 32 + minor. For 1.2.3 with no extras: 34, then 34 * 32 + 3 =
        // 1091, then 1 (the empty list's hash) + 1091 * 32 = 34913.
        int result = major * 31 + this.minor + major;
        result = result * 31 + this.patch + result;
        return this.extras.hashCode() + result * 31 + result;
    }

    @Override
    public final String toString() {
        ArrayList<Integer> arr = new ArrayList<>();
        for (int num : this.numbers) {
            // Collection stops at the first -1, so {1, 2, -1, 4} keeps only 1 and 2, and an array
            // starting with -1 gives "unknown".
            if (num == -1) {
                break;
            }
            arr.add(num);
        }
        if (arr.isEmpty()) {
            return "unknown";
        }
        return CollectionsKt.r0(arr, ".", null, null, null, 62);
    }
}
