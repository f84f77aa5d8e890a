/*
 * Binds each FamilyPeople in the list to a layout_change_family_people row, and the isAdd flag
 * chooses how the row looks. An "add" row shows only markName and the fixed bind_user_icon. A
 * person row shows the real name with an optional bracketed mark name, and a round avatar loaded
 * from headPortrait. The Context given to the constructor is kept for the Glide image loads.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.change.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

import java.util.List;

public class ChangeFamilyPeopleAdapter extends BaseQuickAdapter<FamilyPeople, BaseViewHolder> {
    private Context mContext;

    public ChangeFamilyPeopleAdapter(List<FamilyPeople> data, Context mContext) {
        super(R.layout.layout_change_family_people, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyPeople familyPeople) {

        // isAdd is a boxed Boolean, so the null check comes before unboxing, and a null flag
        // renders the row as a person.
        if (familyPeople.isAdd != null && familyPeople.isAdd){
            helper.setText(R.id.tv_change_family_people_name, familyPeople.markName);
            ImageView iv_change_family_people = helper.itemView.findViewById(R.id.iv_change_family_people);
            // The same drawable is passed for the image, the placeholder and the error slots, so
            // the add row always shows bind_user_icon.
            GlideUtil.loadImageContext(mContext,iv_change_family_people,R.drawable.bind_user_icon,R.drawable.bind_user_icon,
                    R.drawable.bind_user_icon);
        }else {
            String name = "";
            // The suffix is dropped when markName is null or empty. For example, realName "Wang"
            // with markName "Mum" becomes "Wang(Mum)", and realName "Wang" with an empty markName
            // stays "Wang".
            if (TextUtils.isEmpty(familyPeople.markName)) {
                name = "";
            } else {
                name = "(" + familyPeople.markName + ")";
            }
            helper.setText(R.id.tv_change_family_people_name, familyPeople.realName + name);
            ImageView iv_change_family_people = helper.itemView.findViewById(R.id.iv_change_family_people);
            // Loads headPortrait as a circle and falls back to defalt_user_icon when it can't be
            // shown.
            GlideUtil.loadCircleImage(mContext, iv_change_family_people, familyPeople.headPortrait, R.drawable.defalt_user_icon);

        }


    }
}
