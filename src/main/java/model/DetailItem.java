package model;

/**
 * One row of a details list (ItemAdapter): a label and its value, for example "Size" and "12 MB".
 */
public final class DetailItem {

    public final String title;

    public final String subtitle;

    public DetailItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
