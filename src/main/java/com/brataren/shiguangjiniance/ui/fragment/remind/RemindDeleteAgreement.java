/*
 * Confirm handler for the reminder delete dialog, handed to TipDialog by RemindEditFragment.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import com.brataren.shiguangjiniance.view.dialog.TipDialog;

class RemindDeleteAgreement implements TipDialog.OutLoginInterfaces {
    final RemindEditFragment fragment;

    RemindDeleteAgreement(RemindEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void agree() {
        // This must come first, because the delete success callback reads the deleted reminder
        // back from the shared view model.
        fragment.mSharedViewModel.setDeletedRemind(fragment.mRemind);
        fragment.deleteRemindInfo(fragment.mRemind.getRemindId());
    }
}
