package com.telbevo.pubnxtapp.features.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

// _funApiErrorCode の遅延初期化処理
internal val funApiErrorCodeInitializer: () -> MutableLiveData<ErrorResultModel> = { MutableLiveData() }
