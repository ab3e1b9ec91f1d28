/*
 * Shows a list of user records as rows of users_layout, each with name, phone and role. When the
 * stored user type is "0" the row's edit/delete strip is hidden. Otherwise the two buttons each
 * build a NewUserDetailEntity from the row's data plus the login token and phone number held by
 * SharedPreferenceManager. They hand it to the click listener, which decides what the action does.
 * Each bind reads the list the adapter was given, so changes to that list appear only after the
 * caller notifies the adapter.
 */
package garmebex.food.partners.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.interfaces.UserAdapterClickListner;
import garmebex.food.partners.retrofitentities.NewUserDetailEntity;
import garmebex.food.partners.retrofitentities.UserInfoEntity;

public class UserListAdapters extends RecyclerView.Adapter<UserListAdapters.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports 0 rows, so onBindViewHolder is never asked for a
     * position.
     */
    private List<UserInfoEntity> userList;
    private UserAdapterClickListner userAdapterClickListner;

    public UserListAdapters(List<UserInfoEntity> userList, Context contex,UserAdapterClickListner userAdapterClickListner) {
        this.context = contex;
        this.userList = userList;
        this.userAdapterClickListner=userAdapterClickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned row to itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.users_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A NullPointerException anywhere below, such as from a null user type or role, silently
        // ends binding for this row; fields set before it keep their new values.
        try {
            Log.e("userList-||->>", userList + "");
            holder.userName.setText(userList.get(position).getName());
            holder.userNumber.setText(userList.get(position).getPhone());
            holder.userType.setText(userList.get(position).getRole());

            // A null stored user type throws here, so that row gets no click listeners.
            if(SharedPreferenceManager.getUsertype(context).equals("0")){
                holder.editDelLinLay.setVisibility(View.GONE);
            }else{
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("userList-||->>", "DeleteButton!!!!!");
                        NewUserDetailEntity user=new NewUserDetailEntity();
                        // The click reads userList at the position captured when this row was
                        // bound.
                        user.setUserPhoneNo(userList.get(position).getPhone());
                        user.setLoginToken(SharedPreferenceManager.getLoginToken(context));
                        user.setPhoneNumber(SharedPreferenceManager.getPhoneNumber(context));
                        userAdapterClickListner.getClickResponseDelete(user);
                    }
                });

                holder.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("userList-||->>", "EditButton!!!!!");
                        NewUserDetailEntity user=new NewUserDetailEntity();
                        user.setUserPhoneNo(userList.get(position).getPhone());
                        user.setLoginToken(SharedPreferenceManager.getLoginToken(context));
                        user.setPhoneNumber(SharedPreferenceManager.getPhoneNumber(context));
                        // Maps the role text to selectedPos: "Delivery Agent" gives 0 and
                        // "Manager" gives 1. Any other role leaves selectedPos unset.
                        if(userList.get(position).getRole().equals("Delivery Agent")){
                            user.setSelectedPos(0);
                        }else if(userList.get(position).getRole().equals("Manager")){
                            user.setSelectedPos(1);
                        }

                        user.setUserName(userList.get(position).getName());
                        user.setEmail(userList.get(position).getEmail());
                        Log.e("EDIT_TEST---->>>",""+user);
                        userAdapterClickListner.getClickResponseEdit(user);
                    }
                });
            }
        }catch (NullPointerException ex){
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is null, so an adapter built before data arrives shows an empty
        // list.
        try {
            return userList.size();
        }catch (NullPointerException ex){return 0;}
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView userName, userNumber, userType;
        private ImageButton edit, delete;
        private LinearLayout editDelLinLay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.usertype_name);
            userNumber = itemView.findViewById(R.id.usertype_phone);
            userType = itemView.findViewById(R.id.usertype_type);
            edit = itemView.findViewById(R.id.usertype_edit);
            delete = itemView.findViewById(R.id.usertype_del);
            editDelLinLay=itemView.findViewById(R.id.edit_del_linlay);
        }
    }
}
