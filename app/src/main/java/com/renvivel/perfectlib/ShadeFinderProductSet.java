/*
 * Groups the products of one shade-finder recommendation: a required best match plus optional
 * warmer, cooler, lighter and darker alternatives. Only the package-private builder creates
 * instances. It takes the best match in its constructor and the four alternatives through chained
 * setters in any order, then copies all five into the immutable set on build.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderProductSet {

    private final ShadeFinderProduct bestMatch;
    private final ShadeFinderProduct warmer;
    private final ShadeFinderProduct cooler;
    private final ShadeFinderProduct lighter;
    private final ShadeFinderProduct darker;

    /**
     * Never null, because the builder constructor rejects a null best match.
     */
    public ShadeFinderProduct getBestMatch() {
        return bestMatch;
    }

    /**
     * Null when setCooler was not called or was given null; the same holds for the other three
     * alternative getters.
     */
    public ShadeFinderProduct getCooler() {
        return cooler;
    }

    public ShadeFinderProduct getDarker() {
        return darker;
    }

    public ShadeFinderProduct getLighter() {
        return lighter;
    }

    public ShadeFinderProduct getWarmer() {
        return warmer;
    }

    private ShadeFinderProductSet(Builder builder) {
        bestMatch = builder.bestMatch;
        warmer = builder.warmer;
        cooler = builder.cooler;
        lighter = builder.lighter;
        darker = builder.darker;
    }

    /**
     * Setters return the builder so calls can be chained. Calling a setter twice keeps the last
     * value.
     */
    static final class Builder {
        private final ShadeFinderProduct bestMatch;
        private ShadeFinderProduct warmer;
        private ShadeFinderProduct cooler;
        private ShadeFinderProduct lighter;
        private ShadeFinderProduct darker;

        Builder(ShadeFinderProduct bestMatch) {
            // Only the best match is null-checked; the alternative setters accept null.
            this.bestMatch = Objects.requireNonNull(bestMatch);
        }

        Builder setWarmer(ShadeFinderProduct warmer) {
            this.warmer = warmer;
            return this;
        }

        ShadeFinderProductSet build() {
            // The builder stays usable after build, and each later build takes the values set at
            // that moment.
            return new ShadeFinderProductSet(this);
        }

        Builder setCooler(ShadeFinderProduct cooler) {
            this.cooler = cooler;
            return this;
        }

        Builder setLighter(ShadeFinderProduct lighter) {
            this.lighter = lighter;
            return this;
        }

        Builder setDarker(ShadeFinderProduct darker) {
            this.darker = darker;
            return this;
        }
    }
}
