package company

import androidx.room.RoomDatabase

/**
 * [CompanyDao] over the app database, as Room's code generator writes a DAO: it declares no
 * queries, so it only keeps the database it was made for.
 */
public class CompanyDaoImpl(
  __db: RoomDatabase,
) : CompanyDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }
}
