/*
 * Wraps one address string immutably; nothing checks it, so null or empty passes through.
 */
package bravetra.zeaze.com.bravetra.base.GlideImageLoaderOfPet;

/**
 * A pet picture's address, as handed to a Banner that shows it through GlideImageLoaderOfPet.
 */
public class PetUrl {
    private final String url;

    public PetUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
