/*
 * Holds the fixed version 1.9.0 as one packed int, and uses that int for ordering, equality and
 * hashing.
 */
package app.core;

import app.checks.Checks;
import app.ranges.SteppedRange;

public final class KotlinVersion implements Comparable {
    public static final KotlinVersion CURRENT = new KotlinVersion();
    public final int versionCode;

    public KotlinVersion() {
        // Each component must lie in 0..255 so that it fits in its own 8 bits of the packed code.
        if (!new SteppedRange(0, 255, 1).contains(1) || !new SteppedRange(0, 255, 1).contains(9) || !new SteppedRange(0, 255, 1).contains(0)) {
            throw new IllegalArgumentException(("Version components are out of range: 1.9.0").toString());
        }
        // Packs major, minor and patch into one int: 1<<16 is 65536, 9<<8 is 2304, plus 0, so the
        // code is 67840.
        this.versionCode = (1 << 16) + (9 << 8) + 0;
    }

    @Override
    public final int compareTo(Object other) {
        KotlinVersion otherVersion = (KotlinVersion) other;
        Checks.checkParameterNotNull(otherVersion, "other");
        // Only the sign matters; the codes stay far below 2^24, so the subtraction cannot
        // overflow.
        return this.versionCode - otherVersion.versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        KotlinVersion kotlinVersion = obj instanceof KotlinVersion ? (KotlinVersion) obj : null;
        if (kotlinVersion == null) return false;
        return this.versionCode == kotlinVersion.versionCode;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "1.9.0";
    }
}
