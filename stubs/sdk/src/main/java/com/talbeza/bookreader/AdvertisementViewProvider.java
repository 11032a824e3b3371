// Stand-in for the book renderer SDK, written from the app's calls: supplies the view shown on an extra page.
package com.talbeza.bookreader;

import android.view.View;

public interface AdvertisementViewProvider {
    View getAdvertisementView(AdvertisementDeployment deployment, int width, int height);
}
