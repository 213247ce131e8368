package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

/**
 * The addresses of the stored user (implemented by app.avatar.repository.AddressRepository).
 */
public interface AddressUseCase {
    rx.Observable<List<Address>> getAddresses();
}
