/*
 * Immutable implementation of Alert with value semantics. The nested Builder keeps properties in
 * boxed or nullable fields so it can tell an unset property from a set one, and build() refuses to
 * construct until every property is present. That keeps description and categoryName non-null,
 * which equals and hashCode rely on when they dereference them. equals compares through the
 * getters and accepts any Alert.
 */
package quavatro.co.uk.schooljotter.alerts.model;

@SuppressWarnings("ALL")
final class AutoValue_Alert extends Alert {
  private final int id;
  private final long createdAt;
  private final String description;
  private final String categoryName;

  private AutoValue_Alert(
      final int id,
      final long createdAt,
      final String description,
      final String categoryName) {
    this.id = id;
    this.createdAt = createdAt;
    this.description = description;
    this.categoryName = categoryName;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public long getCreatedAt() {
    return createdAt;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getCategoryName() {
    return categoryName;
  }

  @Override
  public String toString() {
    return "Alert{id=" + id + ", createdAt=" + createdAt + ", description=" + description + ", categoryName=" + categoryName + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Alert) {
      Alert that = (Alert) o;
      return this.id == that.getId()
          && this.createdAt == that.getCreatedAt()
          && this.description.equals(that.getDescription())
          && this.categoryName.equals(that.getCategoryName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running hash by 1000003 and then XORing in that
    // field's hash, so field order affects the result; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    // Folds the 64-bit createdAt into an int by XORing its high and low halves. For example,
    // createdAt 0x1_0000_0001 has high half 1 and low half 1, which gives 1 ^ 1 = 0.
    h ^= (int) ((createdAt >>> 32) ^ createdAt);
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= categoryName.hashCode();
    return h;
  }

  @SuppressWarnings("ALL")
  static final class Builder extends Alert.Builder {
    private Integer id;
    private Long createdAt;
    private String description;
    private String categoryName;
    @Override
    public Alert.Builder setId(final int id) {
      this.id = Integer.valueOf(id);
      return this;
    }
    @Override
    public Alert.Builder setCreatedAt(final long createdAt) {
      this.createdAt = Long.valueOf(createdAt);
      return this;
    }
    @Override
    public Alert.Builder setDescription(final String description) {
      this.description = description;
      return this;
    }
    @Override
    public Alert.Builder setCategoryName(final String categoryName) {
      this.categoryName = categoryName;
      return this;
    }
    @Override
    public Alert build() {
      // Collects the names of all unset properties so that one exception lists them together. For
      // example, a builder with only id set fails with "Missing required properties: createdAt
      // description categoryName".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.categoryName == null) {
        missing += " categoryName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Alert(
          this.id,
          this.createdAt,
          this.description,
          this.categoryName);
    }
  }

}
