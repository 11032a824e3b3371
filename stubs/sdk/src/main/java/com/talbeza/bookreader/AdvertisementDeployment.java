// Stand-in for the book renderer SDK, written from the app's calls: one extra page declared by setAdvertisementDeployments.
package com.talbeza.bookreader;

public final class AdvertisementDeployment {
    private final String id;

    AdvertisementDeployment(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
