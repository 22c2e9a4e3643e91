// Stand-in for a player's inventory on a Minecraft 1.8 server: 36 slots and 4 armour slots.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory {
    final ItemStack[] contents = new ItemStack[36];
    private ItemStack[] armor = new ItemStack[4]; // boots, leggings, chestplate, helmet

    public void clear() {
        Arrays.fill(contents, null);
    }

    /** Adds each item to a stack of its type, else to the first empty slot; returns what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Items match by material alone here, while Bukkit also compares durability and meta.
            int slot = indexOf(items[i].getType());
            if (slot < 0) {
                slot = indexOf(null);
            }
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                // Stacks here grow past the 64-item limit, where Bukkit starts a new stack once
                // one is full.
                contents[slot] = contents[slot] == null ? items[i]
                        : new ItemStack(items[i].getType(), contents[slot].getAmount() + items[i].getAmount());
            }
        }
        return left;
    }

    private int indexOf(Material type) {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null ? type == null : contents[slot].getType() == type) {
                return slot;
            }
        }
        return -1;
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet;
    }

    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate;
    }

    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings;
    }

    public void setBoots(ItemStack boots) {
        armor[0] = boots;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setContents(ItemStack[] items) {
        clear();
        System.arraycopy(items, 0, contents, 0, items.length);
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items.clone();
    }
}
