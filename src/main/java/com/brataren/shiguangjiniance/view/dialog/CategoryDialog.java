/*
 * Presents a list of category strings in a full-width dialog at the bottom of the screen and
 * reports the tapped position back to the caller. The constructor stores the list and the
 * DialogIndexInterfaces callback. onCreate builds a CategoryAdapter over the list with the inner
 * cateGoryInterfaces bridge, which forwards the index to the caller's callback and then dismisses
 * the dialog.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.CategoryAdapter;

import java.util.List;

public class CategoryDialog extends Dialog {
    private List<String> categList ;
    private DialogIndexInterfaces dialogIndexInterfaces;

    private RecyclerView recyclerView;


    public interface  DialogIndexInterfaces{
        void setIndex(int index);
    }

    public CategoryDialog(@NonNull Context context, List<String> categList, DialogIndexInterfaces dialogIndexInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.categList=categList;
        this.dialogIndexInterfaces=dialogIndexInterfaces;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_category);

        // The window is placed after setContentView: it sits at the bottom edge at full width, and
        // its height follows the list content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView=findViewById(R.id.recyclerview);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // cateGoryInterfaces is a field initialiser, so it already exists when onCreate hands it
        // to the adapter.
        CategoryAdapter categoryAdapter=new CategoryAdapter(getContext(),cateGoryInterfaces,categList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(categoryAdapter);



    }

    /**
     * Relays the index the adapter reports, unchanged, to the caller, then closes the dialog so
     * that one selection ends the interaction.
     */
    private CategoryAdapter.CateGoryInterfaces cateGoryInterfaces=new CategoryAdapter.CateGoryInterfaces() {

        @Override
        public void setIndex(int index) {
            dialogIndexInterfaces.setIndex(index);
            dismiss();

        }
    };
}
