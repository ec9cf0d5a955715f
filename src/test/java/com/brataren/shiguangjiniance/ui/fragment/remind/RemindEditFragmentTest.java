/*
 * Robolectric tests of the reminder edit screen, reached from the home fab to add a reminder and
 * from a home row to edit or delete one. The first test fills every field through its real picker:
 * the category dialog with its add entry, the icon popup, the solar and lunar date wheels, and the
 * repeat and notify wheels. It then saves and compares the reminder stored on the server with the
 * view model and the home list. The second test checks that the sample row refuses to save, that
 * an edited reminder keeps its icon, and that deletion asks first and empties the server list.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import static com.brataren.shiguangjiniance.ui.fragment.RemindFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.databinding.AdapterRemindBinding;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryAddBinding;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBinding;
import com.brataren.shiguangjiniance.databinding.FragmentRemindEditBinding;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindEditFragmentTest {

    /** Picks the next item of the open wheel popup and confirms. */
    private static void pickNextInWheelPopup() {
        // The wheel and the sure button both live in the dialog's decor view, so they are looked
        // up there and not in the activity.
        View content = dialog().getWindow().getDecorView();
        View wheel = content.findViewById(R.id.wheel);
        tapBelowMiddle(wheel);
        click(content.findViewById(R.id.btn_sure));
    }

    @Test
    public void addingAReminderSendsTheFormAndTheHomeListShowsIt() throws Exception {
        String accountId = TestServer.signIn("13900090011");
        ContainerActivity main = home();
        FragmentHomeBinding home = page(main);
        TestServer.await(() -> shared(main).getCategoryList().size() == 4);
        click(home.fab);
        ContainerActivity editor = next();
        FragmentRemindEditBinding edit = page(editor);
        assertEquals("添加", edit.includeTitleBar.tvTitle.getText().toString());

        // Saving with an empty title only gives a toast; the title is filled in afterwards.
        click(edit.includeTitleBar.btnRight);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        edit.etTitle.setText("生日会");

        // the category dialog: "+" opens the add screen and the new category comes back selected
        click(edit.clSort);
        RecyclerView categories = dialog().findViewById(R.id.recyclerview);
        // With four categories loaded the dialog has five rows, and the first row is the add entry
        // clicked next.
        assertEquals(5, categories.getAdapter().getItemCount());
        click(rowView(categories, 0));
        FragmentCategoryAddBinding add = page(next());
        add.etTitle.setText("聚会");
        click(add.btnSure);
        // The await ends once the category created on the add screen shows as selected back on
        // this screen.
        TestServer.await(() -> "聚会".equals(edit.tvSortValue.getText().toString()));

        // the icon popup
        click(edit.clLable);
        // The icon list sits in a PopupWindow, not a dialog, so it is taken from the application
        // shadow's latest popup.
        RecyclerView icons = shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        // Row 7 is chosen so that the stored remindIcon can later be checked as "7".
        click(rowView(icons, 7));
        assertNotNull(((BitmapDrawable) edit.ivLableValue.getDrawable()).getBitmap());

        // the date picker: a later day on the solar wheels, then the lunar wheels
        click(edit.clAim);
        Dialog picker = dialog();
        ViewGroup wheels = picker.findViewById(R.id.timepicker);
        String today = edit.tvAimValue.getText().toString();
        // Child 2 of the time picker is tapped below its middle; the solar date in the view model
        // must change, and the shown text must equal it.
        tapBelowMiddle(wheels.getChildAt(2));
        String solar = edit.getVm().solarAim.get();
        assertNotEquals(today, solar);
        assertEquals(solar, edit.tvAimValue.getText().toString());
        // Switching to lunar changes the calendar type and shows a lunar text containing 年, while
        // the chosen solar date stays the same.
        click(picker.findViewById(R.id.tv_nongli));
        assertEquals("LUNAR", edit.getVm().calendarType.get());
        assertTrue(edit.tvAimValue.getText().toString().contains("年"));
        assertEquals(solar, edit.getVm().solarAim.get());
        // The picker is closed by hand; the lunar choice is already in the view model.
        picker.dismiss();

        // repeat and notify wheels
        click(edit.clRepeat);
        pickNextInWheelPopup();
        assertNotEquals("不重复", edit.tvRepeatValue.getText().toString());
        click(edit.clTime);
        pickNextInWheelPopup();
        assertNotEquals("不提醒", edit.tvTimeValue.getText().toString());

        click(edit.includeTitleBar.btnRight);
        TestServer.await(editor::isFinishing);
        List<ResultFactory.Remind> stored = serverReminders(accountId);
        assertEquals(1, stored.size());
        ResultFactory.Remind r = stored.get(0);
        assertEquals("生日会", r.getTitle());
        assertEquals("LUNAR", r.getCalendarType());
        assertEquals(edit.getVm().lunarAim.get(), r.getLunarCalendar());
        assertEquals("7", r.getRemindIcon());
        // The stored repetition is 0 when the wheel landed on 月重复 and 1 for any other choice, so
        // the expected value follows the shown text.
        assertEquals(edit.tvRepeatValue.getText().toString().equals("月重复") ? 0 : 1, r.getRepetition());
        // A notify choice was picked on the wheel, so the stored reminder time must differ from
        // -1.
        assertNotEquals(-1, r.getReminderTime());
        // The new category is fifth in the shared list (index 4), after the original four, and its
        // id must be the stored type id.
        assertEquals(shared(main).getCategoryList().get(4).getId(), r.getTypeId());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1 && "生日会".equals(home.tvTitle.getText().toString()));
        AdapterRemindBinding row = row(home.rv, 0);
        assertEquals("聚会", row.tvCategory.getText().toString());
        // The home header's date must begin with the chosen solar date, with its dashes turned
        // into dots.
        assertTrue(home.tvToday.getText().toString().startsWith(solar.replace('-', '.')));
    }

    @Test
    public void editingSavesTheChangesAndDeletingFromTheEditScreenAsksFirst() throws Exception {
        // the sample can't be saved
        TestServer.signIn("13900090012");
        FragmentHomeBinding sampleHome = page(home());
        // This account's home shows one row, the sample, and its edit screen refuses to save with
        // a toast.
        TestServer.await(() -> sampleHome.rv.getAdapter().getItemCount() == 1);
        click(((AdapterRemindBinding) row(sampleHome.rv, 0)).btnTop);
        FragmentRemindEditBinding sample = page(next());
        click(sample.btnSave);
        assertEquals("示例数据不可提交", ShadowToast.getTextOfLatestToast());

        String accountId = TestServer.signIn("13900090013");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 5);
        // The reminder is seeded on the server five days ahead with icon "3" before home opens, so
        // home loads it.
        addOnServer(accountId, "旧标题", "0", date.getTimeInMillis(), "3");
        ContainerActivity main = home();
        FragmentHomeBinding home = page(main);
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1 && shared(main).getCategoryList().size() == 4);
        click(((AdapterRemindBinding) row(home.rv, 0)).btnTop);
        ContainerActivity editor = next();
        FragmentRemindEditBinding edit = page(editor);
        assertEquals("编辑", edit.includeTitleBar.tvTitle.getText().toString());
        // The screen opens in edit mode with the stored repeat shown. Saving with only a new title
        // must leave repetition 1 and icon 3 on the server.
        assertEquals("年重复", edit.tvRepeatValue.getText().toString());
        edit.etTitle.setText("新标题");
        click(edit.btnSave);
        TestServer.await(editor::isFinishing);
        ResultFactory.Remind stored = serverReminders(accountId).get(0);
        assertEquals("新标题", stored.getTitle());
        assertEquals(1, stored.getRepetition());
        assertEquals("3", stored.getRemindIcon());
        TestServer.await(() -> "新标题".equals(home.tvTitle.getText().toString()));

        click(((AdapterRemindBinding) row(home.rv, 0)).btnTop);
        ContainerActivity second = next();
        // In edit mode the title bar's right button deletes, but only after a confirm dialog.
        click(((FragmentRemindEditBinding) page(second)).includeTitleBar.btnRight);
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tv_agree));
        TestServer.await(second::isFinishing);
        assertTrue(serverReminders(accountId).isEmpty());
        // Once the server list is empty, home's header falls back to the sample title.
        TestServer.await(() -> "纪念日示例".equals(home.tvTitle.getText().toString()));
    }
}
