/*
 * Turns a Retrofit reply into onSuccess when the body is a BaseDataResult whose code counts as
 * success. Anything else goes to onErrorResponse, along with a toast or an EventBus post. onStart
 * runs first on every reply and failure. Code 0 always succeeds, and subclasses may add codes
 * through extraSuccessCodes. Network failures reach onErrorResponse with a null response unless
 * the call was cancelled.
 */
package com.dravevik.smartrabbit.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.entity.OrderEntity;
import com.dravevik.smartrabbit.http.model.BaseDataResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResultCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            onStart();
            T result = response.body();
            // A null body fails this instanceof test and takes the unknown-error branch.
            if (result instanceof BaseDataResult) {
                BaseDataResult dataResult = (BaseDataResult) result;
                if (isSuccessCode(dataResult.getCode())) {
                    onSuccess(call, response);
                } else {

                    // The default message is shown before onErrorResponse runs, so to change it a
                    // subclass overrides handleError.
                    handleError(dataResult);
                    onErrorResponse(response);
                }
            } else {
                onErrorResponse(response);
                ToastUtils.showShort(R.string.unknown_err);
            }
        } catch (Exception e) {
            // An exception thrown by onSuccess also lands here, so onErrorResponse can follow a
            // partly run onSuccess.
            e.printStackTrace();
            onErrorResponse(response);
            ToastUtils.showShort(R.string.unknown_err);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onStart();
            // When call.isCanceled() is true, neither onErrorResponse nor a message follows onStart.
            if (call.isCanceled()) return;
            onErrorResponse(null);
            ToastUtils.showShort(R.string.error_net_exception);
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResponse(null);
            ToastUtils.showShort(R.string.unknown_err);
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public void onStart() {
    }

    public void onErrorResponse(Response<T> response) {
    }

    public List<Integer> extraSuccessCodes() {
        return new ArrayList<>();
    }

    /**
     * For example, message "Expired" with code 5 shows "Expired:5".
     */
    public void handleError(BaseDataResult dataResult) {
        int errorCode = dataResult.getCode();
        String errorMsg = dataResult.getMsg();
        if (!TextUtils.isEmpty(errorMsg)) {
            // With a message present, -201 posts an OrderEntity instead of showing text. With no
            // message, -201 gets the generic code line.
            if (errorCode == -201) {
                EventBus.getDefault().post(new OrderEntity());
            } else {
                ToastUtils.showLong(errorMsg + ":" + errorCode);
            }
        } else {
            ToastUtils.showShort("ErrorCode: " + errorCode);
        }
    }

    /**
     * With extraSuccessCodes returning [100], codes 0 and 100 pass and 200 fails; a null list
     * leaves 0 alone.
     */
    private boolean isSuccessCode(int code) {
        List<Integer> extraCodes = extraSuccessCodes();
        return code == 0 || extraCodes != null && extraCodes.contains(code);
    }
}
