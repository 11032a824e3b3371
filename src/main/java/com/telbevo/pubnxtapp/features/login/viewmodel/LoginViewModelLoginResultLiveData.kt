package com.telbevo.pubnxtapp.features.login.viewmodel

import androidx.lifecycle.MutableLiveData

// _loginResult の遅延初期化処理
internal val loginResultInitializer: () -> MutableLiveData<LoginViewModel.LoginResult> = { MutableLiveData() }
