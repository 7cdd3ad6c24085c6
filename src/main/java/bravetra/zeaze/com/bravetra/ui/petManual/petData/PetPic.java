/*
 * One class holds both kinds of picture, and skin tells them apart. Example: name "A" with skin ""
 * is pet A's own picture, while name "S" with skin "A" is skin S worn by A.
 */
package bravetra.zeaze.com.bravetra.ui.petManual.petData;

/**
 * One picture: for a pet's own picture name is the pet's name and skin is ""; for a skin, name is
 * the skin's name and skin is the pet's name.
 */
public class PetPic {
    private String name = "";
    private String skin = "";
    private String url = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
