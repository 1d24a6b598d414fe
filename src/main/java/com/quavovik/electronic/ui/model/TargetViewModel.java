/*
 * Keeps the user's step, weight and height targets in userTargetLiveData and saves the step and
 * weight targets to the user's row in the local database. loadTarget reads that row and fills in
 * defaults. setTarget merges only the positive fields of its argument into the current value, and
 * it publishes and saves only when something changed.
 */
package com.quavovik.electronic.ui.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.ui.bean.TargetData;

public class TargetViewModel extends UserViewModel {
    public MutableLiveData<TargetData> userTargetLiveData = new MutableLiveData<>();

    public static class TargetViewModelFactory implements ViewModelProvider.Factory {
        public TargetViewModelFactory() {
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always returns a TargetViewModel through an unchecked cast.
            return (T) new TargetViewModel();
        }
    }


    public TargetViewModel() {
    }


    /**
     * Zero or negative fields mean keep the current value, so a field can never be cleared here.
     * Example: the current value has steps 2000 and weight 50, and the call has steps 0 and weight
     * 60. Steps stay 2000, weight becomes 60, and both are posted and saved. The LiveData's own
     * object is changed in place before it is posted.
     */
    public void setTarget(TargetData targetData) {
        TargetData value = userTargetLiveData.getValue();
        boolean isPost = false;
        if (value == null) {
            value = new TargetData();
            isPost = true;
        }
        if (targetData.getHeight() > 0) {
            if (targetData.getHeight() != value.getHeight()) {
                isPost = true;
            }
            value.setHeight(targetData.getHeight());
        }
        if (targetData.getSteps() > 0) {
            if (targetData.getSteps() != value.getSteps()) {
                isPost = true;
            }
            value.setSteps(targetData.getSteps());
        }
        if (targetData.getWeight() > 0) {
            if (targetData.getWeight() != value.getWeight()) {
                isPost = true;
            }
            value.setWeight(targetData.getWeight());
        }
        Log.i("Weight", "save " + Boolean.toString(isPost));
        if (isPost) {
            userTargetLiveData.postValue(value);

            Log.i("Weight", "save isPost");
            UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
            UserEntity userInfo = userDao.getUserById(getUserId());
            if (userInfo != null) {
                if (value.getWeight() > 0) {
                    userInfo.setTargetWeight(value.getWeight());
                }
                // The step target is saved whatever its value, even 0, while weight is saved only
                // when positive. Height is never saved.
                userInfo.setTargetStep(value.getSteps());
                userDao.updateUserInfo(userInfo);
            }
        }
    }


    /**
     * Nothing is posted if the user row is missing. A weight of 0 or less defaults to 50, and a
     * null step target defaults to 2000.
     */
    public void loadTarget() {
        UserEntity userInfo = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(getUserId());
        if (userInfo != null) {
            TargetData targetData = new TargetData();
            if (userInfo.getTargetWeight() > 0) {
                targetData.setWeight(userInfo.getTargetWeight());
            } else {
                targetData.setWeight(50);
            }
            if (userInfo.getTargetStep() != null) {
                targetData.setSteps(userInfo.getTargetStep());
            } else {
                targetData.setSteps(2000);
            }
            userTargetLiveData.postValue(targetData);
        }
    }

}
