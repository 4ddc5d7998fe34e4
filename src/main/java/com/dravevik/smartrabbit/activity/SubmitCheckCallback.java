/*
 * Handles a successful order-creation response for CheckInvoiceActivity by opening
 * PreviewOrderActivity with the returned CreateOrderResult.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Intent;

import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CreateOrderResult;

import retrofit2.Call;
import retrofit2.Response;

class SubmitCheckCallback extends ResultCallback<BaseDataResult<CreateOrderResult>> {
    final CheckInvoiceActivity activity;

    SubmitCheckCallback(CheckInvoiceActivity checkInvoiceActivity) {
        this.activity = checkInvoiceActivity;
    }

    @Override
    public void onSuccess(Call<BaseDataResult<CreateOrderResult>> call, Response<BaseDataResult<CreateOrderResult>> response) {
        Intent intent = new Intent(this.activity, PreviewOrderActivity.class);
        // The result is unwrapped from the response body and stored under "createOrderResult", so
        // CreateOrderResult must be Parcelable or Serializable for this putExtra call to compile.
        intent.putExtra("createOrderResult", response.body().getRetValue());
        this.activity.startActivity(intent);
    }
}
