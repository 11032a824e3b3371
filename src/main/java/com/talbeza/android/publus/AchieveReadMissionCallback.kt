package com.talbeza.android.publus

import com.telbevo.pubnxtapp.domain.model.MissionAchieveReadModel

// ミッション達成の結果は使用しない
val achieveReadMissionCallback: (missionAchieveReadModel: MissionAchieveReadModel) -> Unit =
    { _ -> }
