// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    void clear();
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    void setItem(int index, ItemStack item);
    void setHelmet(ItemStack helmet);
    void setChestplate(ItemStack chestplate);
    void setLeggings(ItemStack leggings);
    void setBoots(ItemStack boots);
    ItemStack[] getContents();
    ItemStack[] getArmorContents();
    void setContents(ItemStack[] items);
    void setArmorContents(ItemStack[] items);
}
