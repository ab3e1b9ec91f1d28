/*
 * Decodes one menu line of an order into its name, quantity and description, all kept as text.
 * Because it is Serializable, an order that holds a list of these can be written with Java
 * serialization as one object.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of an order's "menu" array. Serializable because the order entities holding it are.
 */
public class MenuEntity implements Serializable {

    @Expose
    @SerializedName("item_name")
    private String itemName;

    /**
     * The quantity stays a string such as "2"; callers must parse it before doing arithmetic.
     */
    @Expose
    @SerializedName("item_qty")
    private String itemQty;

    @Expose
    @SerializedName("item_desp")
    private String itemDesp;

    public String getItemName() {
        return itemName;
    }

    public String getItemQty() {
        return itemQty;
    }

    public String getItemDesp() {
        return itemDesp;
    }

    @Override
    public String toString() {
        return "MenuEntity{" +
                "itemName='" + itemName + '\'' +
                ", itemQty='" + itemQty + '\'' +
                ", itemDesp='" + itemDesp + '\'' +
                '}';
    }
}
