/*
 * Gives Room a to-text and a from-text converter for each nested type; each direction is a single
 * Gson call.
 */
package garmebex.food.partners.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import garmebex.food.partners.retrofitentities.OrderDetailsEntity;
import garmebex.food.partners.retrofitentities.ThreeDotMenuEntity;
import garmebex.food.partners.retrofitentities.UserInfoEntity;

/**
 * Stores the nested response objects as JSON text columns, written and read back by Gson.
 */
public class Converters {

    /**
     * One Gson is reused by every converter; Gson instances hold no per-call state and can be
     * shared across threads.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromOrderDetails(OrderDetailsEntity orderDetailsEntity) {
        return gson.toJson(orderDetailsEntity);
    }

    @TypeConverter
    public static OrderDetailsEntity toOrderDetails(String json) {
        return gson.fromJson(json, OrderDetailsEntity.class);
    }

    @TypeConverter
    public static String fromThreeDotMenu(ThreeDotMenuEntity threeDotMenuEntity) {
        return gson.toJson(threeDotMenuEntity);
    }

    @TypeConverter
    public static ThreeDotMenuEntity toThreeDotMenu(String json) {
        return gson.fromJson(json, ThreeDotMenuEntity.class);
    }

    @TypeConverter
    public static String fromUserInfoList(List<UserInfoEntity> userInfoList) {
        return gson.toJson(userInfoList);
    }

    @TypeConverter
    public static List<UserInfoEntity> toUserInfoList(String json) {
        // The TypeToken carries the element type, which List.class alone would lose, so the items
        // come back as UserInfoEntity rather than as generic maps.
        return gson.fromJson(json, new TypeToken<List<UserInfoEntity>>() {
        }.getType());
    }
}
