package com.telbevo.pubnxtapp.features.login.viewmodel

import androidx.lifecycle.MutableLiveData

// _signInResult の遅延初期化処理
internal val signInResultInitializer: () -> MutableLiveData<String> = { MutableLiveData() }
