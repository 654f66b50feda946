/*
 * Tests whether a location lies inside the box spanned by two corner locations, comparing block
 * coordinates inclusively on each axis. The corners may be given in either order. Y is compared
 * only when checkY is true.
 */
package me.alveto.mcportals.methods;

import org.bukkit.Location;

public class inArea {
    public static boolean InArea(Location targetLocation, Location inAreaLocation1, Location inAreaLocation2, boolean checkY) {
        if (inAreaLocation1.getWorld().getName() == inAreaLocation2.getWorld().getName()) {
            if (targetLocation.getWorld().getName() == inAreaLocation1.getWorld().getName()) {
                // Each axis accepts the target whether corner one is the lower or higher bound,
                // e.g. corners at x=10 and x=4 admit blocks 4 through 10. Block coordinates are
                // floored, so x=10.9 counts as block 10.
                if ((targetLocation.getBlockX() >= inAreaLocation1.getBlockX() && targetLocation.getBlockX() <= inAreaLocation2.getBlockX()) || (targetLocation.getBlockX() <= inAreaLocation1.getBlockX() && targetLocation.getBlockX() >= inAreaLocation2.getBlockX())) {
                    if ((targetLocation.getBlockZ() >= inAreaLocation1.getBlockZ() && targetLocation.getBlockZ() <= inAreaLocation2.getBlockZ()) || (targetLocation.getBlockZ() <= inAreaLocation1.getBlockZ() && targetLocation.getBlockZ() >= inAreaLocation2.getBlockZ())) {
                        // When checkY is false the area is a column of unlimited height over the
                        // X/Z rectangle.
                        if (checkY) {
                            if ((targetLocation.getBlockY() >= inAreaLocation1.getBlockY() && targetLocation.getBlockY() <= inAreaLocation2.getBlockY()) || (targetLocation.getBlockY() <= inAreaLocation1.getBlockY() && targetLocation.getBlockY() >= inAreaLocation2.getBlockY())) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
