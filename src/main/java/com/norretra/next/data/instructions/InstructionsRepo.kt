/*
 * Instructions repository that passes ObservableRepository the instructions DAO, a lambda fetching
 * from NextApi, and a lambda mapping the response to an entity.
 */
package com.norretra.next.data.instructions

import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstructionsRepo @Inject constructor(
    db: AppDatabase,
    restApi: NextApi
) : ObservableRepository<InstructionsEntity, InstructionsRes, IInstructions>(
    db.instructionsDao(),
    { restApi.getInstructions() },
    { instructionsRes -> instructionsRes.map() }
)

/**
 * Passes steps positionally into the entity's products field; id keeps its default of 1.
 */
fun InstructionsRes.map() =
    InstructionsEntity(
        steps
    )
