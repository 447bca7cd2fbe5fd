// The part of paging-runtime-ktx 2.1.2 (not served by any registry) that the app calls: toLiveData(pageSize).
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
