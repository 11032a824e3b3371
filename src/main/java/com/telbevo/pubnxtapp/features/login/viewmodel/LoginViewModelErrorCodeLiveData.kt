package com.telbevo.pubnxtapp.features.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

// _errorCode の遅延初期化処理
internal val errorCodeInitializer: () -> MutableLiveData<ErrorResultModel> = { MutableLiveData() }
