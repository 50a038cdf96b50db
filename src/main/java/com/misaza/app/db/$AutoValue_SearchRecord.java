/*
 * Immutable value holding a row id and a key word, with equality, hashing and a string form that
 * all use both fields.
 */
package com.misaza.app.db;

abstract class $AutoValue_SearchRecord extends SearchRecord {

  private final long id;

  private final String keyWord;

  $AutoValue_SearchRecord(
      long id,
      String keyWord) {
    this.id = id;
    // Rejecting null here lets equals and hashCode call keyWord methods without null checks.
    if (keyWord == null) {
      throw new NullPointerException("Null keyWord");
    }
    this.keyWord = keyWord;
  }

  @Override public long id() {
    return id;
  }

  @Override public String keyWord() {
    return keyWord;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the SearchRecord accessors, so any SearchRecord with the same id and key
    // word counts as equal.
    if (o instanceof SearchRecord) {
      SearchRecord that = (SearchRecord) o;
      return (this.id == that.id())
           && (this.keyWord.equals(that.keyWord()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves before mixing it into
    // the hash.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= keyWord.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SearchRecord{"
        + "id=" + id + ", "
        + "keyWord=" + keyWord
        + "}";
  }
}
