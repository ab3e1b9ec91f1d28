/*
 * A serializable record of an announcement's id, type, text and date string.
 */
package garmebex.food.partners.entities;

import java.io.Serializable;

public class AnnouncementEntity implements Serializable {

    private int id;
    private String announcementType;
    private String announcementText;
    private String transDate;

}
