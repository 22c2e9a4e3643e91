// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only a few materials exist here, so getMaterial gives null for ids Bukkit knows.
 */
public enum Material {
    AIR(0), WEB(30), TNT(46), FIRE(51), STONE_PLATE(70), ARROW(262), BOW(261), IRON_SWORD(267), STONE_SWORD(272),
    DIAMOND_SWORD(276), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
    CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
    IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), FISHING_ROD(346);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
