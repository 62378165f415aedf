/*
 * Holds one growth stage of a culture: its name, its image and its position among the stages, with
 * the culture referenced only by its integer id rather than by an object. Fields are read and
 * written through plain getters and setters with no checks, and toString prints all five fields.
 */
package ua.fendelia.model;

public class CultureGrowStage {

    private int id; //Идентификатор
    private String name; // название стадии роста
    private int cultureId; // идентификатор культуры
    private String image; // изображение стадии
    private int stageOrder; // порядок стадии

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStageOrder() {
        return stageOrder;
    }

    public void setStageOrder(int stageOrder) {
        this.stageOrder = stageOrder;
    }

    @Override
    public String toString() {
        // The string fields are wrapped in quotes, so a null name or image prints as 'null' inside
        // them.
        return "CultureGrowStage{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", cultureId=" + cultureId +
                ", image='" + image + '\'' +
                ", stageOrder=" + stageOrder +
                '}';
    }
}
