/*
 * A mutable holder for a menu title, a list of reason entries and a phone number. Setters fill it
 * and getters read it back, and toString prints all three for logging.
 */
package garmebex.food.partners.entities;

import java.util.List;

import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class CustomDottedMenuEntity {
    private String menuTitle;
    private List<ReasonsEntity> reasonsList;
    private String phoneNumber;

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public List<ReasonsEntity> getReasonsList() {
        return reasonsList;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here.
     */
    public void setReasonsList(List<ReasonsEntity> reasonsList) {
        this.reasonsList = reasonsList;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each ReasonsEntity's own toString.
        // Any unset field prints as null.
        return "CustomDottedMenuEntity{" +
                "menuTitle='" + menuTitle + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", reasonsList=" + reasonsList +
                '}';
    }
}
