/*
 * Declares Room access to the pet table: two inserts that differ in conflict handling, a delete
 * and an update matched by primary key, a full listing, and a single lookup by the user_id column.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quavovik.electronic.api.data.entity.PetEntity;

import java.util.List;

@Dao
public interface PetDao {
    /**
     * Replaces a clashing row, unlike addPet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PetEntity entity);

    /**
     * Fails on an existing uuid instead of replacing it.
     */
    @Insert
    void addPet(PetEntity pet);

    @Delete
    void deletePet(PetEntity pet);

    @Delete
    void deletePets(List<PetEntity> userEntities);

    @Update
    void updatePetInfo(PetEntity pet);

    @Query("SELECT * FROM pet")
    List<PetEntity> getAllPets();

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM pet WHERE user_id = :userId LIMIT 1")
    PetEntity getPetById(Long userId);
}
