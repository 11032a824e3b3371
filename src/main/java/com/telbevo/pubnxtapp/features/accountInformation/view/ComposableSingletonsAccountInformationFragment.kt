package com.telbevo.pubnxtapp.features.accountInformation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telbevo.pubnxtapp.R

// Content of the logout button
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.logout),
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        color = Color.Black,
        textAlign = TextAlign.Center
    )
}
