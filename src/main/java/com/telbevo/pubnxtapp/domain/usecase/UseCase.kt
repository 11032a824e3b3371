/*
 * Parameterless suspend use case, invoked as useCase() via the operator.
 */
package com.telbevo.pubnxtapp.domain.usecase

interface UseCase<R> {
    suspend operator fun invoke(): Result<R>
}
