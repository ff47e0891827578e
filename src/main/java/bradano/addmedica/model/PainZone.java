/*
 * Lists the body zones a pain entry can refer to, and each constant returns the string resource id
 * of its display label. ABDOMEN is the one zone that reports it takes no level.
 */
package bradano.addmedica.model;

import android.support.annotation.StringRes;

import bradano.addmedica.R;

public enum PainZone {
    HEAD {
        @Override
        public int getReadableName() {
            return R.string.PainZoneHead;
        }
    }, LEFT_ARM {
        @Override
        public int getReadableName() {
            return R.string.PainZoneLeftArm;
        }
    }, RIGHT_ARM {
        @Override
        public int getReadableName() {
            return R.string.PainZoneRightArm;
        }
    }, LEFT_LEG {
        @Override
        public int getReadableName() {
            return R.string.PainZoneLeftLeg;
        }
    }, RIGHT_LEG {
        @Override
        public int getReadableName() {
            return R.string.PainZoneRightLeg;
        }
    }, THORAX {
        @Override
        public int getReadableName() {
            return R.string.PainZoneThorax;
        }
    }, RACHIS {
        @Override
        public int getReadableName() {
            return R.string.PainZoneRachis;
        }
    }, ABDOMEN {
        @Override
        public int getReadableName() {
            return R.string.PainZoneAbdomen;
        }

        @Override
        public boolean hasLevel() {
            return false;
        }
    };

    /**
     * Has no default, so every constant must supply its own label resource, and a new zone will
     * not compile without one.
     */
    @StringRes
    public abstract int getReadableName();

    /**
     * Defaults to true, and only ABDOMEN overrides it to false; callers can use this to decide
     * whether to show or store a level for the zone.
     */
    public boolean hasLevel() {
        return true;
    }
}
